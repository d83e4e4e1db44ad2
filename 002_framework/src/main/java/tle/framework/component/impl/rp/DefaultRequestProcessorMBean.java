package tle.framework.component.impl.rp;

import tle.framework.component.ComponentException;
import tle.framework.component.ComponentMBean;

/**
 * <p>DefaultRequestProcessor의 관리를 위한 MBean 클래스 입니다.</p>
 */
public interface DefaultRequestProcessorMBean
    extends ComponentMBean {
    /**
     * <p> 현재 설정하고 있는 Command Handler Configuration파일의 전체 경로를 가져오는 메소드.</p>
     *
     */
    public String getConfigFilePath();
    /**
     * <p> CommandHandler용 클래스 로딩시, Hnadler 전용 classpath를 사용하는지 유무를 판단하는 메소드.</p>
     */
    public boolean isUsingHandlerIndependentClassPath();
    /**
     * <p> Handler용 클래스 로딩시, Handler 전용 classpath 목록을 배열로 리턴한다.</p>
     * @return  String[]
     */
    public String[] getHandlerIndependentClassPath();
    /**
     * <p> Command Handler Configuration파일을 다시 읽어들이는 메소드.</p>
     *
     * @exception ComponentException Command Handler 설정 파일에 대한 오류.
     */
    public void reloadConfiguration()
	throws ComponentException ;
    /**
     * <p> 더 이상 사용되지 않는 Handler클래스들을 고철(?)로 만들고, 새로운 클래스를 Loading 하는 메소드.</p>
     * @exception ComponentException 클래스 로딩과 관련된 모든 오류.
     */
    public void reloadHandlerClasses()
	throws ComponentException;

    /**
     * <p> 특정 Command에 지정된 Hnadler ID 값을 가져온다.</p>
     * @param commandID 입력 받은 Command ID 값
     */
    public String getHandlerIDForCommandID(String commandID);

    /**
     * <p> 입력받은 Handler ID에 지정된 클래스 명을 가져온다.</p>
     * @param handlerID 입력된 Handler ID
     */
    public String getHandlerFullName(String handlerID);

    /**
     * <p>입력받은 Command ID에 대해 정상적인 Command 와 Handler간의 Mapping이 이루어지지 않았을 경우, 기본 핸들러를 사용하는지 여부.</p>
     */
    public boolean isUseDefaultOnInvalidMapping();

}
