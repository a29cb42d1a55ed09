/*
 * Builds a three-link chain of AbstractChainHandler: web, then withdraw, then dialog. Each link's
 * canHandle records its name in asked and accepts a param that contains its own type fragment. The
 * tests check that tryHandle stops at the first link that accepts, and that it asks every link
 * before it returns false.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The launch-command chain: each handler either takes the command or passes it to the next one. */
public class LaunchChainTest {

    /**
     * Holds the order in which the links were asked. A new list is made for each test because
     * JUnit creates a new instance for each test.
     */
    private final List<String> asked = new ArrayList<>();

    private AbstractChainHandler handler(String name, String takes) {
        return new AbstractChainHandler() {
            @Override
            public boolean canHandle(Context context, String param) {
                asked.add(name);
                // The match is a plain substring check, so {"type":"withdraw"} contains only the
                // withdraw fragment.
                return param.contains(takes);
            }
        };
    }

    private AbstractChainHandler chain() {
        AbstractChainHandler web = handler("web", "\"type\":\"web\"");
        AbstractChainHandler withdraw = handler("withdraw", "\"type\":\"withdraw\"");
        AbstractChainHandler dialog = handler("dialog", "\"type\":\"dialog\"");
        // The links are wired with setNext, so tryHandle on web can walk on to withdraw and then
        // to dialog.
        web.setNext(withdraw);
        withdraw.setNext(dialog);
        return web;
    }

    @Test
    public void firstHandlerThatTakesTheCommandStopsTheChain() {
        // A null context is passed because these links never read it.
        assertTrue(chain().tryHandle(null, "{\"type\":\"withdraw\"}"));
        assertEquals(List.of("web", "withdraw"), asked);
    }

    @Test
    public void commandNobodyTakesIsAskedOfEveryHandlerAndFails() {
        assertFalse(chain().tryHandle(null, "{\"type\":\"other\"}"));
        assertEquals(List.of("web", "withdraw", "dialog"), asked);
    }
}
