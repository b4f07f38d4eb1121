// Stand-in for DBFlow 5 (com.github.agrosner.dbflow), which the registry does not serve: what
// kind of object an adapter maps.
package com.dbflow5.adapter;

public enum ObjectType {
    Table, View, Query
}
