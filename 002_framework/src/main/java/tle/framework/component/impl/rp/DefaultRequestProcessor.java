/*
 * Checks a request's form against the configured tests and then runs the command handler mapped to
 * its command. A configuration file, read by DefaultRPConfigurationDigester, feeds a
 * RequestProcessorElementFactory. The factory supplies mappings, validators and handlers. init
 * loads the file through reloadConfiguration, so process and the MBean getters need init first. A
 * failed form check stops before the handler runs. A handler's exception is stored in the result,
 * not thrown.
 */
package tle.framework.component.impl.rp;

import java.io.IOException;
import java.util.List;

import org.xml.sax.SAXException;

import tle.framework.component.ComponentConfig;
import tle.framework.component.ComponentException;
import tle.framework.component.impl.ComponentBase;
import tle.framework.component.impl.rp.config.CommandMappingConfig;
import tle.framework.component.impl.rp.config.DefaultRPConfiguration;
import tle.framework.component.impl.rp.config.DefaultRPConfigurationDigester;
import tle.framework.component.impl.rp.config.FormTestConfig;
import tle.framework.component.impl.rp.handler.CommandHandler;
import tle.framework.component.impl.rp.validator.Validator;
import tle.framework.component.spi.ra.RequestInfo;
import tle.framework.component.spi.rp.RequestProcessor;
import tle.framework.component.spi.rp.Result;
import tle.framework.util.TLEConfigPathUtil;

/**
 * <p>커맨드의 폼을 검사하고, 매핑된 커맨드 핸들러를 실행하는 컴포넌트 입니다.</p>
 */
public class DefaultRequestProcessor extends ComponentBase
    implements RequestProcessor, DefaultRequestProcessorMBean {

    /**
     * The path after TLEConfigPathUtil.replace. It is reused by every reload.
     */
    private String configFilePath = null;
    private DefaultRPConfiguration config = null;
    private RequestProcessorElementFactory factory = null;

    protected void initComponent(ComponentConfig componentConfig) throws ComponentException {
	this.configFilePath = TLEConfigPathUtil.replace(componentConfig.getInitParameter("configFile"));
	// The first load and later reloads share one code path.
	reloadConfiguration();
    }

    public Result process(RequestInfo ri) throws ComponentException {
	DefaultResult result = new DefaultResult(ri);

	// 폼 검사에 실패하면 폼 에러 코드와 메시지를 설정하고 핸들러는 실행하지 않는다.
	CommandMappingConfig mapping = factory.createCommandMappingConfig(ri);
	if (mapping != null && mapping.getFormName() != null) {
	    boolean failed = false;
	    // Every test runs even after one fails, so all error messages are collected. For example,
	    // if two of three tests fail, the result gets two messages and the form error code.
	    List tests = config.getFormTestConfigList(mapping.getFormName());
	    for (int i = 0; i < tests.size(); i++) {
		FormTestConfig test = (FormTestConfig)tests.get(i);
		Validator validator = factory.createValidator(test.getValidatorName());
		// A test naming an unknown validator aborts the request with an exception instead of
		// counting as a failure.
		if (validator == null)
		    throw new ComponentException("not found Validator : " + test.getValidatorName());
		// When the parameter is absent, the validator receives null.
		if (!validator.test(ri.getParameterValues(test.getParameterName()), test.getConstraint())) {
		    failed = true;
		    result.addErrorMessage(test.getErrrorMessage());
		}
	    }
	    if (failed) {
		result.setCode(mapping.getFormErrorResultCode());
		// Returned without a handler run and without an exception, so isErrorOccured() stays
		// false.
		return result;
	    }
	}

	// A command with no mapping or no form skips validation and comes straight here.
	CommandHandler handler = factory.createCommandHandler(ri);
	if (handler == null)
	    throw new ComponentException("not found CommandHandler for command : " + ri.getCommandID());
	try {
	    // The handler may return a different Result, which replaces the one created above.
	    result = handler.process(ri, result);
	} catch (Throwable t) {
	    // Every Throwable is kept in the result, and the caller checks isErrorOccured(). If the
	    // handler throws, the result is still the original DefaultResult.
	    result.setException(t);
	}
	return result;
    }

    public String getConfigFilePath() {
	return configFilePath;
    }

    public boolean isUsingHandlerIndependentClassPath() {
	return config.isUsingIndependentClassPath();
    }

    public String[] getHandlerIndependentClassPath() {
	return config.getClassPathArray();
    }

    public void reloadConfiguration() throws ComponentException {
	try {
	    // The new config and factory are built first and assigned together only after both
	    // succeed. A failed reload leaves the old pair in use.
	    DefaultRPConfiguration newConfig = DefaultRPConfigurationDigester.create(configFilePath);
	    this.factory = new RequestProcessorElementFactory(newConfig);
	    this.config = newConfig;
	} catch (IOException e) {
	    throw new ComponentException("fail to read " + configFilePath, e);
	} catch (SAXException e) {
	    throw new ComponentException("fail to parse " + configFilePath, e);
	}
    }

    public void reloadHandlerClasses() throws ComponentException {
	// Uses the currently loaded config, so it does not re-read the file.
	factory.reloadHandlerClasses(config);
    }

    public String getHandlerIDForCommandID(String commandID) {
	return factory.getHandlerIDForCommandID(commandID);
    }

    public String getHandlerFullName(String handlerID) {
	CommandHandler handler = factory.getCommandHandler(handlerID);
	return handler == null ? null : handler.getClass().getName();
    }

    public boolean isUseDefaultOnInvalidMapping() {
	return config.isUseDefaultOnInvalidMapping();
    }
}
