package unnamed;

public interface Constants {

    interface Keys {
        String keyOne = com.syvetor.vipgift.b.a(new byte[]{},
                new byte[]{});
        String keyTwo = com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{});
        String keyThree = com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{});
        String keyFour = com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{});
    }
}
