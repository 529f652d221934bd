package com.sylara.pug.manager.service;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Remote operations; any call may throw RemoteException when transport fails.
 */
public interface IOChannelService extends Remote
{
	public String checkOpt(String[] keys, String[] values) throws RemoteException;
	
	public void saveOpt(String[] values, String[] files, int atcType, int oType) throws RemoteException;
	
	public String getUser(String key) throws RemoteException;
	
	public void saveWarnLog(String[] values) throws RemoteException;
}
