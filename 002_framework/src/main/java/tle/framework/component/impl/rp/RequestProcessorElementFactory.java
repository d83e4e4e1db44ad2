package tle.framework.component.impl.rp;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import tle.framework.component.ComponentException;
import tle.framework.component.impl.rp.config.CommandMappingConfig;
import tle.framework.component.impl.rp.config.DefaultRPConfiguration;
import tle.framework.component.impl.rp.config.ValidatorConfig;
import tle.framework.component.impl.rp.handler.CommandHandler;
import tle.framework.component.impl.rp.handler.CommandHandlerClassLoader;
import tle.framework.component.impl.rp.handler.GoViewCommandHandler;
import tle.framework.component.impl.rp.handler.JSPCommandHandler;
import tle.framework.component.impl.rp.handler.NoHandlerCommandHandler;
import tle.framework.component.impl.rp.validator.Validator;
import tle.framework.component.spi.ra.RequestInfo;
import tle.framework.log.Logger;

/**
 * RequestProcessor 컴포넌트를 구성하는 세부 구성요소를 생성하는 팩토리 클래스입니다.
 */
public class RequestProcessorElementFactory {
    // for supporting independent classpath and reloading native command handler components
    private CommandHandlerClassLoader commandHandlerClassLoader;
    private Map                       validatorMap;
    private Map                       handlerMap;
    private Map                       commandHandlerMap;
    private CommandHandler            defaultHandler              =   null;
    private boolean                   useDefaultOnInvalidMapping  =   false;
    public RequestProcessorElementFactory(DefaultRPConfiguration config)
        throws ComponentException {
	// The handler class loader exists only for an independent classpath. Without it, handlers load
	// through Class.forName and reloadHandlerClasses throws.
	if (config.isUsingIndependentClassPath()) {
	    this.commandHandlerClassLoader = new CommandHandlerClassLoader(config.getClassPathArray());
	}
        init(config);
    }

    /**
     * <p>RequestProcessorElementFactory의 초기화를 진행합니다.</p>
     */
    public void init(DefaultRPConfiguration config)
        throws ComponentException {
        // Order matters: initHandler builds handlerMap before the mappings that refer to its IDs
        // are stored. The flag is set last.
        initValidator(config);
        initHandler(config);
        initCommandHandlerMapping(config);
	this.useDefaultOnInvalidMapping = config.isUseDefaultOnInvalidMapping();
    }

    /**
     * Validator에 대한 초기화를 진행합니다.
     */
    private void initValidator(DefaultRPConfiguration config) {
        // The map is filled first and assigned at the end. A validator whose class fails is logged
        // and left out, and a later config with the same name replaces an earlier one.
        Map map = new HashMap();
        List configList = config.getValidatorConfigList();
        for (int i = 0; i < configList.size(); i++) {
            ValidatorConfig vconfig = (ValidatorConfig)configList.get(i);
            try {
                Class vclass = Class.forName(vconfig.getClassName());
                Validator validator = (Validator)vclass.newInstance();
                map.put(vconfig.getName(), validator);
            } catch(ClassNotFoundException cnfee) {
                Logger.warn("fail to create Validator (" + vconfig.getName() + "," + vconfig.getClassName() + ")", cnfee);
            } catch(InstantiationException ie) {
                Logger.warn("fail to create Validator (" + vconfig.getName() + "," + vconfig.getClassName() + ")", ie);
            } catch(IllegalAccessException iae) {
                Logger.warn("fail to create Validator (" + vconfig.getName() + "," + vconfig.getClassName() + ")", iae);
            } catch(ClassCastException cce) {
                Logger.warn("fail to create Validator (" + vconfig.getName() + "," + vconfig.getClassName() + ")", cce);
            }
        }
        this.validatorMap = map;
    }

    /**
     * <p>리턴값이 null일 경우도 있습니다.</p>
     */
    public Validator createValidator(String validatorName) {
        // This returns null when the name is unknown or its class failed to load.
        return (Validator)validatorMap.get(validatorName);
    }

    /**
     * 핸들러에 대한 초기화를 진행합니다.
     */
    private synchronized void initHandler(DefaultRPConfiguration config)
        throws ComponentException {
        // initHandlerInstance must run first because it replaces handlerMap. initDefaultHandler
        // then adds the two default entries to that new map. Handler lookups lock this factory too,
        // so a reload is never seen half done.
        initHandlerInstance(config);
        initDefaultHandler(config);
    }

    /**
     * 핸들러에 대한 초기화를 진행합니다.
     */
    private void initHandlerInstance(DefaultRPConfiguration config)
        throws ComponentException {
        Map map = new HashMap();
        Map hclassMap = config.getHandlerClassMap();
        Iterator iter = hclassMap.keySet().iterator();
        while(iter.hasNext()) {
            String handlerID = (String)iter.next();
            String hclassName = (String)hclassMap.get(handlerID);
            try {
		Class hclass = null;
		if (this.commandHandlerClassLoader != null) {
		    // Classes are loaded through the reloadable loader so that reloadHandlerClasses can
		    // pick up changed code.
		    hclass = this.commandHandlerClassLoader.loadHandlerClass(hclassName);
		} else {
		    hclass = Class.forName(hclassName);
		}
                CommandHandler handler = (CommandHandler)hclass.newInstance();
                if (map.containsKey(handlerID))
                    throw new ComponentException("aleady exists CommandHandler ID : " + handlerID);
                map.put(handlerID, handler);
            } catch(ClassNotFoundException cnfe) {
                Logger.warn("fail to create Handler (" + handlerID + "," + hclassName + ")", cnfe);
            } catch(InstantiationException ie) {
                Logger.warn("fail to create Handler (" + handlerID + "," + hclassName + ")", ie);
            } catch(IllegalAccessException iae) {
                Logger.warn("fail to create Handler (" + handlerID + "," + hclassName + ")", iae);
            } catch(ClassCastException cce) {
                Logger.warn("fail to create Handler (" + handlerID + "," + hclassName + ")", cce);
            }
        }

        // initialize JSPCommandHandler
        Map hjspMap = config.getHandlerJspMap();
        Iterator iterator = hjspMap.keySet().iterator();
        while(iterator.hasNext()) {
            String handlerID = (String)iterator.next();
            String pageName = (String)hjspMap.get(handlerID);
            CommandHandler handler = new JSPCommandHandler(pageName);
            // An ID defined as both a class handler and a JSP handler throws ComponentException,
            // unless the class failed to load, in which case the JSP handler takes the ID.
            if (map.containsKey(handlerID))
                throw new ComponentException("aleady exists CommandHandler ID : " + handlerID);
            map.put(handlerID, handler);
        }
        // This is assigned only after both loops finish, so a ComponentException leaves the
        // previous handlerMap in use.
        this.handlerMap = map;
    }

    private void initDefaultHandler(DefaultRPConfiguration config) {
        GoViewCommandHandler goViewCommandHandler = new GoViewCommandHandler();
        NoHandlerCommandHandler noHandlerCommandHandler = new NoHandlerCommandHandler();
        // 1: GoView 핸들러, 2: 핸들러 없음
        switch(config.getDefaultHandlerType()) {
	case 1:
	    this.defaultHandler = goViewCommandHandler;
	    break;
	case 2:
	    this.defaultHandler = noHandlerCommandHandler;
	    break;
        }
	// The two defaults are always registered under fixed IDs, so a mapping can name them, and they
	// overwrite any configured handler with the same ID.
	this.handlerMap.put("default.GOVIEW", goViewCommandHandler);
    	this.handlerMap.put("default.NOHANDLER", noHandlerCommandHandler);
    }

    /**
     * 설정의 command-handler 맵을 수정 불가능한 맵으로 감싸 내부에 저장한다.
     * @param config DefaultRequestProcessorConfiguration
     */
    private void initCommandHandlerMapping(DefaultRPConfiguration config) {
        // This wraps the configured map as a read-only view without copying it. A reload does not
        // rebuild it.
        commandHandlerMap = Collections.unmodifiableMap(config.getCommandHandlerMap());
    }

    public CommandMappingConfig createCommandMappingConfig(RequestInfo info) { 
        return (CommandMappingConfig)commandHandlerMap.get(info.getCommandID());
    }

    /**
     * <p>입력받은 Command ID에 지정된 CommandHandler클래스의 인스턴스 얻는다.</p>
     *
     * @param info 핸들러들간 전달되는 정보 요청 객체 RequestInfo
     * @return CommandHandler를 구현한 핸들러의 인스턴스.
     * 매핑테이블에 해당 Command ID에 대한 CommandHandler가 존재하지 않는 경우 기본 CommandHandler를 리턴한다.
     */
    public synchronized CommandHandler createCommandHandler(RequestInfo info) throws ComponentException {
        CommandMappingConfig map = (CommandMappingConfig)commandHandlerMap.get(info.getCommandID());
        // An unmapped command ID gets defaultHandler, which is null if the default type was
        // neither 1 nor 2.
        if (map == null)
            return defaultHandler;
        else {
            CommandHandler handler =  (CommandHandler)handlerMap.get(map.getHandlerID());
            // A mapping that names an unknown handler ID throws unless useDefaultOnInvalidMapping
            // is set. When it is set, the result may still be null.
            if (handler == null) {
                if (useDefaultOnInvalidMapping == false)
                    throw new ComponentException("not found CommandHandler : " + map.getHandlerID());
                else
                    handler = defaultHandler;
            }

            return handler;
        }
    }

    /**
     * RequestProcessorConfiguration 정보와 컴포넌트가 설정되어 있는 클래스 로더 정보를 이용하여,
     * CommandHandler 해당 객체 및 클래스 정보를 새로 만들고 이전 객체는 가비지 컬렉션의 대상으로 삼는다.
     * CommandHandler 관련 클래스 로더의 재생성에 따른 클래스 로딩이 이루어짐으로써,
     * 해당 커맨드 핸들러의 코드 변경시 미들웨어 재기동 없이 유지보수가 가능함.
     * (MBean에 의해 Mangement Operation으로 동작됨)
     * @param config 큰 의미는 없지만, Context에 설정되어 있는 Configuration를 사용한다.
     * @exception ComponentException 클래스 로딩시, 에러가 발생할 가능성 있음
     */
    public void reloadHandlerClasses(DefaultRPConfiguration config)
	throws ComponentException {
	if (this.commandHandlerClassLoader != null) {
	    // The loader is rebuilt before initHandler so that handler classes load fresh. Validators
	    // and command mappings are not re-read.
	    this.commandHandlerClassLoader.remakeClassLoader();
	    initHandler(config);
	}else {
	    throw new UnsupportedOperationException("ClassLoader != CommandHandlerClassLoader");
	}
    }


    /**
     * 입력받은 Command ID에 지정된 Handler ID를 얻는다.
     * @param commandID 검색하려는 Command ID
     * @return 매핑된 Handler ID, 매핑이 없으면 기본 CommandHandler 클래스의 full name
     */
    public String getHandlerIDForCommandID(String commandID) {
	CommandMappingConfig cmdMapping = (CommandMappingConfig)commandHandlerMap.get(commandID);
        if (cmdMapping != null) {
            return cmdMapping.getHandlerID();
        } else {
            // An unmapped ID returns a class name, not a handler ID. This needs defaultHandler to
            // be set, or the call throws NullPointerException.
            return defaultHandler.getClass().getName();
        }
    }

    /**
     * 입력받은 핸들러 ID에 해당하는 핸들러를 리턴한다.
     * @param handlerID Handler ID값 (className이 아님)
     * @return 핸들러가 존재하지 않으면 null를 리턴
     */
    public synchronized CommandHandler getCommandHandler(String handlerID) {
	// This also finds the built-in IDs default.GOVIEW and default.NOHANDLER.
	return (CommandHandler)this.handlerMap.get(handlerID);
    }

}
