// Stand-in for DBFlow (com.github.agrosner.dbflow, here under com.cybenia), which the registry does not serve: what
// kind of object an adapter maps.
package com.cybenia.adapter;

public enum ObjectType {
    Table, View, Query
}
