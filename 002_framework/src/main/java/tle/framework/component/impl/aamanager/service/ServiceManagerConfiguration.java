package tle.framework.component.impl.aamanager.service;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>ServiceManager 컴포넌트의 초기화를 위한 정보 클래스 입니다.</p>
 */
public class ServiceManagerConfiguration {
    private List serviceList = new ArrayList(10);
    /**
     * <p>서비스 정보를 추가합니다.</p>
     */
    public void addService(ServiceImpl service) {
        serviceList.add(service);
    }
    /**
     * <p>서비스 정보 리스트를 리턴합니다.</p>
     */
    public List getServiceList() { return serviceList; }
}
