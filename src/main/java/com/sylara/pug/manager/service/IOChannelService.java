/*
 * Remote operations on archive and user tag lists: check and save an operation, look up a user by
 * hex ID, and log a warning.
 */
package com.sylara.pug.manager.service;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface IOChannelService extends Remote
{
	public String checkOpt(String[] archives, String[] users) throws RemoteException;
	
	public void saveOpt(String[] archives, String[] users, int type, int pkid) throws RemoteException;
	
	public String getUser(String userHexID) throws RemoteException;
	
	public void saveWarnLog(String[] archives) throws RemoteException;
}
