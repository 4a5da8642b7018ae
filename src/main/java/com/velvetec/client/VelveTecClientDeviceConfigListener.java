/*
 * Callback interface that receives the set of disabled location service types and returns a
 * boolean answer.
 */
package com.velvetec.client;

import java.util.Set;

public interface VelveTecClientDeviceConfigListener {

    boolean onLocationServicesDisabled(Set<IVelveTecClient.LocationServiceType> disabledServices);
}
