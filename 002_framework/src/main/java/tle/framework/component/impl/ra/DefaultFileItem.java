package tle.framework.component.impl.ra;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import tle.framework.component.spi.ra.FileItem;

/**
 * <p>DefaultRequestAnalyzer에서 커맨드 인자로 multipart/form-data 중 이진 파일을
 * 표현하기 위한 클래스 입니다. RA내부에서 commons.apache.fileupload.FileItem를
 * wrapping한 클래스로 사용됩니다.</p>
 */
public class DefaultFileItem implements FileItem {
    private String              fileName;
    private org.apache.commons.fileupload.FileItem apacheFileItem = null;
    /**
     * This must run before any getter, because every accessor reads apacheFileItem or fileName.
     */
    void init(org.apache.commons.fileupload.FileItem item) {
	this.apacheFileItem = item;
	// The client may send a Windows or Unix path. The part after the last backslash is kept, or
	// after the last slash if there is no backslash. For example "C:\docs\a.txt" gives "a.txt",
	// and "a.txt" (idx -1, so substring(0)) stays whole.
	int idx = item.getName().lastIndexOf("\\");
	if (idx == -1) {
	    idx = item.getName().lastIndexOf("/");
	}
	this.fileName = item.getName().substring(idx + 1);
    }

    /**
     * <p>DefaultFileItem 클래스의 커맨드 인자 이름을 리턴하는 메소드입니다.</p>
     *
     * @return form에서 input type에 지정된 name
     */
    public String getParameterName() {
	return this.apacheFileItem.getFieldName();
    }

    /**
     * <p>DefaultFileItem 클래스의 커맨드 인자의 전체 경로를 리턴하는 메소드입니다.</p>
     */
    public String   getFilePath() {
	// This returns the name as the client sent it, path included. getFileName returns it without
	// the path.
	return this.apacheFileItem.getName();
    }

    /**
     * <p>DefaultFileItem 클래스의 커맨드 인자가 가리키는 파일 이름을 리턴하는 메소드입니다.</p>
     */
    public String   getFileName() {
	return this.fileName;
    }

    /**
     * <p>DefaultFileItem 클래스의 커맨드 인자가 가리키는 파일의 크기를 리턴하는 메소드입니다.</p>
     */
    public long     getSize() {
	return this.apacheFileItem.getSize();
    }

    /**
     * <p>DefaultFileItem 클래스의 커맨드 인자가 가리키는 파일의 내용을 바이트 배열로 리턴하는 메소드입니다.</p>
     */
    public byte[] getBytes() {
	return this.apacheFileItem.get();
    }

    /**
     * <p>DefaultFileItem 클래스의 커맨드 인자가 가리키는 파일의 입력 스트림을 리턴하는 메소드입니다.</p>
     *
     * @exception IOException 스트림 접근 에러
     */
    public InputStream getInputStream() throws IOException {
	return this.apacheFileItem.getInputStream();
    }

    /**
     * <p>DefaultFileItem 클래스의 커맨드 인자가 가리키는 파일의 내용을 입력받은 파일에 저장하는 메소드입니다.</p>
     */
    public void     write(File file)
	throws Exception {
	this.apacheFileItem.write(file);
    }

    /**
     * <p>DefaultFileItem 클래스의 커맨드 인자가 가리키는 파일의 내용을 출력 스트림에 바이트내용을 쓰는 메소드입니다.</p>
     */
    public void     write(OutputStream out) throws Exception {
	// The whole content is written in one call, and out is not closed here.
	out.write(this.apacheFileItem.get());
    }



}
