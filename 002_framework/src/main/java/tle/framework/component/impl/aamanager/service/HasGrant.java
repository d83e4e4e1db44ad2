package tle.framework.component.impl.aamanager.service;

import tle.framework.component.spi.aamanager.Role;

/**
 * <p>역할에 대한 권한 체크 인터페이스.</p>
 */
public interface HasGrant {
    /**
     * <p>특정 role에 대한 퍼미션을 체크한다.</p>
     */
    boolean hasGrant(Role inputRole);
}
