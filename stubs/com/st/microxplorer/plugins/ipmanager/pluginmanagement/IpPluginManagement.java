// Stand-in of the host's plug-in registry.
package com.st.microxplorer.plugins.ipmanager.pluginmanagement;

import com.st.microxplorer.mcu.IP;

import java.util.LinkedHashMap;
import java.util.Map;

public class IpPluginManagement {

	private static Map<String, Class<?>> mclPluginClasses = new LinkedHashMap<String, Class<?>>();

	public static void registerViewForDebug(Class<?> ipPluginClass, String ipMatch) {
		mclPluginClasses.put(ipMatch, ipPluginClass);
	}

	public static IPUIPlugin enablePlugin(IP ip) {
		for (Map.Entry<String, Class<?>> clEntry : mclPluginClasses.entrySet()) {
			if (ip.getInstanceName().matches(clEntry.getKey())) {
				IPUIPlugin clPlugin;
				try {
					clPlugin = (IPUIPlugin) clEntry.getValue().getDeclaredConstructor().newInstance();
				} catch (ReflectiveOperationException e) {
					throw new IllegalStateException(e);
				}
				clPlugin.ip = ip;
				clPlugin.onEnable();
				return clPlugin;
			}
		}
		return null;
	}
}
