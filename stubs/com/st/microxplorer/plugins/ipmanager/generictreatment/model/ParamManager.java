// Stand-in of the host's manager of an instance's parameters.
package com.st.microxplorer.plugins.ipmanager.generictreatment.model;

import com.st.microxplorer.mcu.IP;
import com.st.microxplorer.mcu.RefParameter;

import java.util.ArrayList;
import java.util.List;

public class ParamManager {

	private IP mclIp;
	private List<Parameter> mclParameters = new ArrayList<Parameter>();
	private String mConfigurationState = null;

	public ParamManager(IP ip) {
		mclIp = ip;
		for (RefParameter clRefParameter : ip.getRefParameters()) {
			mclParameters.add(new Parameter(ip, clRefParameter));
		}
	}

	public IP getIp() {
		return mclIp;
	}

	public List<Parameter> getIpParameters() {
		return mclParameters;
	}

	public Parameter getParam(RefParameter refParameter) {
		for (Parameter clParam : mclParameters) {
			if (clParam.getName().equals(refParameter.getName())) {
				return clParam;
			}
		}
		return null;
	}

	public void setParameter(Parameter parameter) {
		mclIp.setParameterValue(parameter.getName(), parameter.getValue());
	}

	public void setConfigurationState() {
		mConfigurationState = "OK";
		for (Parameter clParam : mclParameters) {
			if (!clParam.hasValidValue()) {
				mConfigurationState = "Error";
			}
		}
	}

	public String getConfigurationState() {
		return mConfigurationState;
	}

	public void saveParameterToBeThenRestored() {
		// Values are read from the IP each time, so there is nothing to keep.
	}

	public List<String> fetchSharedComponentsDependency() {
		return mclIp.getSharedComponents();
	}
}
