/*
 * Lifecycle contract for framework components. A component is set up by init with a
 * ComponentConfig, then started, optionally suspended and resumed, stopped and finally closed, and
 * each of these steps can fail with ComponentException. The is* queries report which phase the
 * component is in, including the transitional and error phases.
 */
package tle.framework.component;

public interface Component {

    /**
     * 返回组件的ID
     */
    public String getID();

    /**
     * 初始化组件，读入配置，初始化各数据结构等。处于INITED状态下。
     * 该函数必须保证在这里完成组件的初始化，以便在组件处于STARTED状态时系统能正常工作。
     */
    public void init(ComponentConfig config) throws ComponentException;

    /**
     * 启动组件，使组件运行起来。
     */
    public void start() throws ComponentException;

    /**
     * Pauses a started component; resume brings it back to running.
     */
    public void suspend() throws ComponentException;

    public void resume() throws ComponentException;

    /**
     * 停止组件的运行。在这里必须使所有的线程停止，所有的连接关闭，所有的已分配的资源和内存释放。
     */
    public void stop() throws ComponentException;

    /**
     * 关闭(销毁)组件，做最后的清除工作。
     * 可能进行的动作包，把组件的状态信息写到文件或数据库等，关闭连接，打印信息。
     */
    public void close() throws ComponentException;

    public boolean isCreated();

    public boolean isIniting();

    public boolean isInited();

    public boolean isStarting();

    public boolean isRunning();

    public boolean isSuspending();

    public boolean isSuspended();

    public boolean isResuming();

    public boolean isStopping();

    public boolean isStopped();

    public boolean isClosing();

    public boolean isClosed();

    public boolean isErrorOccured();
}
