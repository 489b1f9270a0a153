// Stand-in of the host's start: one HASH instance with its plug-in shown in a window.
package com.st.microxplorer.maingui;

import com.st.microxplorer.mcu.IP;
import com.st.microxplorer.plugins.ipmanager.pluginmanagement.IPUIPlugin;
import com.st.microxplorer.plugins.ipmanager.pluginmanagement.IpPluginManagement;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

public class STM32CubeMX {

	public static void main(String[] args) {
		IP clIp = new IP("HASH", "SecureHashAlgorithmType", "pKeyInputType", "pKeyInput", "pKey", "KeySize");
		clIp.setParameterValueNoFire("SecureHashAlgorithmType", "SHA1");
		clIp.setParameterValueNoFire("pKeyInputType", "HEXA");
		clIp.setParameterValueNoFire("pKeyInput", "");
		for (String arg : args) {
			String[] nameValue = arg.split("=", 2);
			clIp.setParameterValueNoFire(nameValue[0], nameValue[1]);
		}

		final IPUIPlugin clPlugin = IpPluginManagement.enablePlugin(clIp);
		JFrame clFrame = new JFrame(clIp.getInstanceName());
		clFrame.add(clPlugin.getUI());
		clFrame.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				clPlugin.setConfigurationState();
				System.out.println("State: " + clPlugin.getState() + ", dependencies: " + clPlugin.getDependencyList());
				clPlugin.onDisable();
				System.exit(0);
			}
		});
		clFrame.pack();
		clFrame.setVisible(true);
	}
}
