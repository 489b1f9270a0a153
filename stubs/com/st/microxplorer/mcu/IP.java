// Stand-in of the host's peripheral instance and its parameter values.
package com.st.microxplorer.mcu;

import com.st.microxplorer.mxsystem.MxSystem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class IP {

	private String mInstanceName;
	private Map<String, RefParameter> mclRefParameters = new LinkedHashMap<String, RefParameter>();
	private Map<String, String> mclValues = new HashMap<String, String>();
	private List<String> mclSharedComponents = new ArrayList<String>();

	public IP(String instanceName, String... parameterNames) {
		mInstanceName = instanceName;
		for (String name : parameterNames) {
			mclRefParameters.put(name, new RefParameter(name));
		}
	}

	public String getInstanceName() {
		return mInstanceName;
	}

	public Collection<RefParameter> getRefParameters() {
		return mclRefParameters.values();
	}

	public RefParameter getRefParameter(String name) {
		return mclRefParameters.get(name);
	}

	public RefParameter getParameter(String name) {
		return getRefParameter(name);
	}

	public String getParameterValue(String name, String mode) {
		return mclValues.get(name);
	}

	public void setParameterValueNoFire(String name, String value) {
		mclValues.put(name, value);
	}

	public void setParameterValue(String name, String value) {
		setParameterValueNoFire(name, value);
		MxSystem.getMxSystem().firePropertyChange("EventMcuSetIPParameter", mInstanceName, name);
	}

	public List<String> getSharedComponents() {
		return mclSharedComponents;
	}
}
