package com.allavex.recyclerview.adapter.multitype;

import java.util.ArrayList;

/**
 * The rows of a multi-type list: items of any type, each shown by the binder of its type.
 */
public class Items extends ArrayList<Object> {
}
