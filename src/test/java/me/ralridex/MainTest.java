/*
 * Runs Main through a full lifecycle against a mocked proxy that holds a real PluginManager, so
 * events fired through that manager reach whatever the plugin set up on enable. It checks the
 * enable and disable log lines, and that a valid name passes while an invalid one is cancelled
 * with a fixed reason.
 */
package me.ralridex;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import java.util.logging.Level;
import java.util.logging.Logger;

import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.connection.PendingConnection;
import net.md_5.bungee.api.event.LoginEvent;
import net.md_5.bungee.api.plugin.PluginManager;
import org.junit.Test;

public class MainTest {

    @Test
    public void enablesFiltersLoginsAndDisables() {
        Logger logger = mock(Logger.class);
        ProxyServer proxy = mock(ProxyServer.class);
        when(proxy.getLogger()).thenReturn(logger);
        PluginManager plugins = new PluginManager(proxy);
        when(proxy.getPluginManager()).thenReturn(plugins);
        // Installed before onEnable so any static ProxyServer lookup during enable returns this
        // mock.
        ProxyServer.setInstance(proxy);
        Main main = mock(Main.class, CALLS_REAL_METHODS);
        // Stubbed so the test can verify the exact log calls.
        doReturn(logger).when(main).getLogger();

        main.onEnable();
        verify(logger).log(Level.INFO, "LoginNameFilter enabled");
        // "Steve_99" has 8 letters, digits and underscores, inside the stated 3 to 16 rule; "bad
        // name!" fails on its space and '!'.
        assertFalse(login(plugins, "Steve_99").isCancelled());
        LoginEvent refused = login(plugins, "bad name!");
        assertTrue(refused.isCancelled());
        assertEquals("Invalid name: use 3 to 16 letters, digits or _", refused.getReason().toPlainText());

        main.onDisable();
        verify(logger).log(Level.INFO, "LoginNameFilter disabled");
    }

    private static LoginEvent login(PluginManager plugins, String name) {
        PendingConnection connection = mock(PendingConnection.class);
        when(connection.getName()).thenReturn(name);
        // The test reads cancellation and reason straight off the event that callEvent returns.
        return plugins.callEvent(new LoginEvent(connection, (event, error) -> { }));
    }
}
