// Stand-in of the host's view property for one parameter.
package com.st.microxplorer.plugins.ipmanager.generictreatment.model;

public class ParameterProperty {

	private Parameter mclParameter;

	public ParameterProperty(Parameter parameter) {
		mclParameter = parameter;
	}

	public Parameter getCorrespondingParameter() {
		return mclParameter;
	}

	public String getName() {
		return mclParameter.getName();
	}
}
