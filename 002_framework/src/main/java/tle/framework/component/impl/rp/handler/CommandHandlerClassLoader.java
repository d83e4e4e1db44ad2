package tle.framework.component.impl.rp.handler;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;

import tle.framework.component.ComponentException;
import tle.framework.util.TLEConfigPathUtil;

/**
 * <p>핸들러 전용 classpath(디렉토리 또는 jar)에서 커맨드 핸들러 클래스를 읽어들이는 클래스 로더입니다.
 * remakeClassLoader() 후에는 변경된 클래스 파일을 새로 읽어들입니다.</p>
 */
public class CommandHandlerClassLoader {

    private URL[] urls;
    private ClassLoader classLoader;

    public CommandHandlerClassLoader(String[] classPath) throws ComponentException {
        this.urls = new URL[classPath.length];
        for (int i = 0; i < classPath.length; i++) {
            try {
                this.urls[i] = new File(TLEConfigPathUtil.replace(classPath[i])).toURI().toURL();
            } catch (MalformedURLException e) {
                throw new ComponentException("invalid handler classpath : " + classPath[i], e);
            }
        }
        remakeClassLoader();
    }

    /**
     * <p>새 클래스 로더를 만듭니다. 이전 로더가 읽은 클래스는 더 이상 사용되지 않습니다.</p>
     */
    public void remakeClassLoader() {
        this.classLoader = new URLClassLoader(urls, CommandHandlerClassLoader.class.getClassLoader());
    }

    public Class loadHandlerClass(String className) throws ClassNotFoundException {
        return classLoader.loadClass(className);
    }
}
