/*
 * bb_ is an empty subclass of Globals and adds no members.
 */
package com.galdatix.perfecttree;

class bb_ extends Globals {
}
