/*
 * Empty abstract base for config adapters; it declares no members.
 */
package com.ixdaro.config.adapter;

public abstract class ConfigBaseAdapter {

}
