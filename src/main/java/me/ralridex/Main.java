/*
 * Enabling keeps this plugin in a static field, installs the login name filter and logs decoded
 * messages; disabling logs one.
 */
package me.ralridex;

import java.util.logging.Level;

import net.md_5.bungee.api.plugin.Plugin;

public class Main extends Plugin {

    public static Main instance;

    @Override
    public void onDisable() {
        getLogger().log(Level.INFO, LoginNameFilter.decrypt("]A~Opo~M{g]gmCq\034uGaL~OpN"));
    }

    @Override
    public void onEnable() {
        instance = this;

        new LoginNameFilter(this);

        // decrypt keys on its caller's class and method name, so these strings decode correctly
        // only from onEnable.
        getLogger().log(Level.INFO, LoginNameFilter.decrypt("N~IpHP@rEXHY~{S1K|L~OpN"));
        getLogger().log(Level.INFO, LoginNameFilter.decrypt("gxGz]mS~\017\\ot]#\006E@2Z_\014o:3\030Nsi\0360\022#W"));

        getLogger().log(Level.INFO, LoginNameFilter.decrypt("RAzD\025hg\001cO~_uGpR"));
    }
}
