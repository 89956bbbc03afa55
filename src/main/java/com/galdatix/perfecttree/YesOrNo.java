package com.galdatix.perfecttree;

class YesOrNo
{
}
