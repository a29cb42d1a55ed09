/*
 * Integer value wrapper built on BaseValue, with two named codes, 1 and 2.
 */
package unnamed;

import com.telmeno.core.base.common.BaseValue;

public class StatusCode extends BaseValue<Integer>{

    public static final int TYPE_ONE  = 1;
    public static final int TYPE_TWO = 2;

    public StatusCode(int i){
        super(i);
    }

}
