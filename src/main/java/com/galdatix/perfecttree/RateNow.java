package com.galdatix.perfecttree;

class RateNow
{
}
