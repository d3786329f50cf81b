/*
 * Maps three response kinds to integer codes; fromValue scans every constant and returns the first
 * with that code.
 */
package com.telnevia;

public enum NetworkResponses {

	Success(200),
	writeFileException(2),
	failConnection(3);
	
	private int value;
	NetworkResponses(int value)
	{
		this.value = value;
	}

	public int getValue()
	{
		return this.value;
	}
	
	public static NetworkResponses fromValue(int value) 
	{
        for (NetworkResponses state : NetworkResponses.values()) 
        {
            if(state.value == value)
            	return state;
        }
        
		// Unknown codes yield null.
		return null;
	}
}
