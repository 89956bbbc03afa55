package com.galdatix.perfecttree;

class GameEvent {
}
