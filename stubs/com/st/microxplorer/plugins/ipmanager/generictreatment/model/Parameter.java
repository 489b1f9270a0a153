// Stand-in of the host's parameter as its view sees it.
package com.st.microxplorer.plugins.ipmanager.generictreatment.model;

import com.st.microxplorer.mcu.IP;
import com.st.microxplorer.mcu.RefParameter;

public class Parameter {

	private IP mclIp;
	private RefParameter mclRefParameter;
	private boolean mValid = true;
	private boolean mHasCheck = true;

	public Parameter(IP ip, RefParameter refParameter) {
		mclIp = ip;
		mclRefParameter = refParameter;
	}

	public String getName() {
		return mclRefParameter.getName();
	}

	public String getValue() {
		return mclIp.getParameterValue(getName(), null);
	}

	public void setValid(boolean valid) {
		mValid = valid;
	}

	public void setHasCheck(boolean hasCheck) {
		mHasCheck = hasCheck;
	}

	public boolean hasValidValue() {
		if (!mHasCheck) {
			return mValid;
		}
		int arraySize = mclRefParameter.getArraySize();
		if (arraySize > 0) {
			String value = getValue();
			return value != null && value.matches("[0-9A-Fa-f]{2}( [0-9A-Fa-f]{2}){" + (arraySize - 1) + "}");
		}
		return true;
	}
}
