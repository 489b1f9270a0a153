// Stand-in of the host's event hub.
package com.st.microxplorer.mxsystem;

import java.beans.PropertyChangeSupport;

public class MxSystem extends PropertyChangeSupport {

	private static final long serialVersionUID = 1L;

	private static MxSystem mclMxSystem = new MxSystem();

	private MxSystem() {
		super(MxSystem.class);
	}

	public static MxSystem getMxSystem() {
		return mclMxSystem;
	}
}
