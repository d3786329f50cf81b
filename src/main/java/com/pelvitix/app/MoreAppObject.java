/*
 * Holds one listed app, filled by parseJson from the same-named JSON keys.
 */
package com.pelvitix.app;

public class MoreAppObject {
	public int ID;
	public String Name;
	public String Icon;
	public float Rate;
	public int RateCount;
	public String PackageName;
}
