/*
 * Adds no members; it inherits everything from RequestAnalyzer.
 */
package tle.framework.component.impl;

import tle.framework.component.spi.ra.RequestAnalyzer;

public interface RequestInterpretImplMBean extends RequestAnalyzer {
}
