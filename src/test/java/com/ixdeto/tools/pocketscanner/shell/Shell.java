package com.ixdeto.tools.pocketscanner.shell;

import static com.ixdeto.tools.pocketscanner.Steps.until;
import static org.junit.Assert.*;

import android.content.Intent;
import com.ql.recovery.manager.DataManager;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.Unit;

/** The shell tests' check of a started screen and the VIP status refresh. */
final class Shell {
    private Shell() {}

    static void assertOpens(Class<?> cls, Intent intent) {
        assertNotNull("nothing started, expected " + cls.getSimpleName(), intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
    }

    /** Asks the server for the VIP status, as the app does before a gate; answers Config.IS_MEMBER after it. */
    static void refreshStatus() {
        AtomicReference<Boolean> done = new AtomicReference<>();
        DataManager.INSTANCE.getAccountStatus(s -> {
            done.set(s != null);
            return Unit.INSTANCE;
        });
        until(() -> done.get() != null);
    }
}
