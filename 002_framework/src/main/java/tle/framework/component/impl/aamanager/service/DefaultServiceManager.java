/*
 * Loads services from the file named by the serviceConfigFile init parameter into a map keyed by
 * command ID. The request's command ID picks the service. Grant checks are delegated to services
 * that implement HasGrant, and reloadConfiguration re-reads the same file through init.
 */
package tle.framework.component.impl.aamanager.service;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tle.framework.component.ComponentConfig;
import tle.framework.component.impl.aamanager.ServiceManager;
import tle.framework.component.spi.aamanager.AAManagerException;
import tle.framework.component.spi.aamanager.NullService;
import tle.framework.component.spi.aamanager.Role;
import tle.framework.component.spi.aamanager.Service;
import tle.framework.component.spi.ra.RequestInfo;
import tle.framework.util.TLEConfigPathUtil;

/**
 * <p>serviceConfigFile 의 서비스 정보를 제공하는 ServiceManager 입니다.</p>
 */
public class DefaultServiceManager implements ServiceManager {
    /**
     * Empty until init succeeds. Afterwards it is swapped whole and never changed in place.
     */
    private Map serviceMap = new HashMap();

    public void init(ComponentConfig config) throws AAManagerException {
        String file = TLEConfigPathUtil.replace(config.getInitParameter("serviceConfigFile"));
        try {
            List serviceList = ServiceManagerConfigurationDigester.create(file).getServiceList();
            // Built apart and assigned only after success, so a failed read or reload keeps the
            // current services. A duplicate command ID keeps the later entry.
            Map map = new HashMap();
            for (int i = 0; i < serviceList.size(); i++) {
                Service service = (Service) serviceList.get(i);
                map.put(service.getCommandID(), service);
            }
            this.serviceMap = map;
        } catch (Exception e) {
            throw new AAManagerException("fail to read " + file, e);
        }
    }

    /**
     * <p>설정에 없는 커맨드는 NullService.intance 입니다.</p>
     */
    public Service getService(RequestInfo requestInfo) throws AAManagerException {
        Service service = (Service) serviceMap.get(requestInfo.getCommandID());
        // Returns NullService.intance instead of null, so callers need no null check.
        return service == null ? NullService.intance : service;
    }

    public boolean hasGrant(Role role, Service service) throws AAManagerException {
        // A service that does not implement HasGrant grants no role.
        return (service instanceof HasGrant) && ((HasGrant) service).hasGrant(role);
    }

    public void reloadConfiguration(ComponentConfig config) throws AAManagerException {
        // A full re-read of the file, with the same swap-on-success behaviour as init.
        init(config);
    }
}
