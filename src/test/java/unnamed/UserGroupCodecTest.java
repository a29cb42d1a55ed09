package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UserGroupCodecTest {

    /** D5: the user group is the last hex digit of the token folded into groups 1-8; the index counts blocks of 41. */
    @Test
    public void groupsAndIndexFromToken() {
        assertEquals(1, UserGroupCodec.lastCharGroup("ab0"));
        assertEquals(8, UserGroupCodec.lastCharGroup("ab7"));
        assertEquals(3, UserGroupCodec.lastCharGroup("xa"));   // 'a' = 10 -> 10 % 8 + 1
        assertEquals(777, UserGroupCodec.lastCharGroup(""));
        assertEquals(1, UserGroupCodec.extractCode("000"));
        assertEquals(2, UserGroupCodec.extractCode("029"));    // 0x029 = 41 -> second block
        assertEquals(1, UserGroupCodec.extractCode("ab"));     // too short: first block
    }
}
