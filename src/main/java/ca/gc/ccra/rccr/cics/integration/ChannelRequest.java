/*
 * Carries the inputs of a channel call as one serializable value: a user id, password, program and
 * transaction ids, a channel name and a map of named containers. It is the argument type of
 * handleChannelRequest on the remote handler interface, so an instance crosses the remote call by
 * serialization.
 */
package ca.gc.ccra.rccr.cics.integration;

import java.io.Serializable;
import java.util.Map;

public class ChannelRequest implements Serializable {
	private static final long serialVersionUID = 1L;

	private String userId;
	private String password;
	private String programId;
	private String transId;
	private String channelName;
	/**
	 * Serialization succeeds only if the map and every value in it are serializable; the
	 * constructor and setter store the given map itself, so later changes by the caller show here.
	 */
	private Map<String, Object> containers;

	/**
	 * Leaves every field null; callers fill it through the setters.
	 */
	public ChannelRequest() {
	}

	public ChannelRequest(String _userId, String _password, String _programId,
			String _transId, String _channelName, Map<String, Object> _containers) {
		userId = _userId;
		password = _password;
		programId = _programId;
		transId = _transId;
		channelName = _channelName;
		containers = _containers;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String _userId) {
		this.userId = _userId;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String _password) {
		this.password = _password;
	}

	public String getProgramId() {
		return programId;
	}

	public void setProgramId(String _programId) {
		this.programId = _programId;
	}

	public String getTransId() {
		return transId;
	}

	public void setTransId(String _transId) {
		this.transId = _transId;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String _channelName) {
		this.channelName = _channelName;
	}

	public Map<String, Object> getContainers() {
		return containers;
	}

	public void setContainers(Map<String, Object> _containers) {
		this.containers = _containers;
	}
}
