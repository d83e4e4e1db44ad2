package tle.framework.component.impl.ra;

import tle.framework.component.ComponentMBean;

/**
 * <p>DefaultRequestAnalyzer의 관리를 위한 MBean 클래스 입니다.</p>
 */
public interface DefaultRequestAnalyzerMBean
    extends ComponentMBean {

    /**
     * <p>임시 디렉토리를 희득하는 메소드 </p>
     */
    public String getTempDir();

    /**
     * <p>임시 디렉토리를 설정하는 메소드 </p>
     */
    public void   setTempDir(String dir);


    /** <p>multipart/form data 에서의 최대 입력 사이즈 </p>
     */
    public long   getMax();

    /**<p>multipart/form data 에서의 최대 입력 사이즈 설정</p>
     */
    public void   setMax(long max);

    /**
     * <p>Encode를 읽기</p>
     * @return 현재 설정 Encode
     */
    public String getEncoding();

    /**
     * <p>Encode를 설정</p>
     */
    public void   setEncoding(String encode);

}
