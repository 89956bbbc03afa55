/*
 * Holds a url string and a file string; init returns the instance unchanged.
 */
package com.galdatix.perfecttree;

class MyFile {
	String url="";
	String file="";
	public final MyFile init(){
		return this;
	}
}
