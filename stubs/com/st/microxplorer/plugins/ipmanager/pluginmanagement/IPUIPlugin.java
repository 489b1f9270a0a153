// Stand-in of the host's base class of peripheral plug-ins.
package com.st.microxplorer.plugins.ipmanager.pluginmanagement;

import com.st.microxplorer.mcu.IP;

import java.awt.Component;
import java.util.List;

public abstract class IPUIPlugin {

	protected IP ip;
	protected String mState;

	public abstract Component getUI();

	public abstract void onEnable();

	public void onDisable() {
	}

	public abstract void setConfigurationState();

	public abstract List<String> getDependencyList();

	public String getState() {
		return mState;
	}
}
