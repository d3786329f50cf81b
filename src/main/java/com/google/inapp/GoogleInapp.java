package com.google.inapp;

public enum GoogleInapp {
	
	/**
	 * Each value is a unique identifier for a different
	 * in-app purchase.
	 */
	test1InappId(0),
	test2InappId(1);
	
	  private int value;

	    private GoogleInapp(int value) {
	        this.value = value;
	    }

	    public int getValue() { return value; }

	    public static GoogleInapp fromValue(int value) {
	    	GoogleInapp[] inappCandidates = GoogleInapp.values();
	    	for (int i=0; i < inappCandidates.length; i++) {
	    		if (inappCandidates[i].value == value) return inappCandidates[i];
	    	}
	    	return null;
	    }
}
