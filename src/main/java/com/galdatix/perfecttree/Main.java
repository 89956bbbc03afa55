package com.galdatix.perfecttree;

class Main
{
}
