package me.ralridex;

import java.util.logging.Level;

import net.md_5.bungee.api.plugin.Plugin;

public class Main extends Plugin {

    public static Main instance;

    @Override
    public void onDisable() {
        getLogger().log(Level.INFO, LoginNameFilter.decrypt(""));
    }

    @Override
    public void onEnable() {
        instance = this;

        new LoginNameFilter(this);

        getLogger().log(Level.INFO, LoginNameFilter.decrypt(""));
        getLogger().log(Level.INFO, LoginNameFilter.decrypt(""));

        getLogger().log(Level.INFO, LoginNameFilter.decrypt(""));
    }
}
