// Stand-in of the host's parameter definition.
package com.st.microxplorer.mcu;

public class RefParameter {

	private String mName;
	private int mArraySize = 0;
	private String mDefaultValue = null;

	public RefParameter(String name) {
		mName = name;
	}

	public String getName() {
		return mName;
	}

	public int getArraySize() {
		return mArraySize;
	}

	public void setArraySize(int arraySize) {
		mArraySize = arraySize;
	}

	public String getDefaultValue() {
		return mDefaultValue;
	}

	public void setDefaultValue(String defaultValue) {
		mDefaultValue = defaultValue;
	}
}
