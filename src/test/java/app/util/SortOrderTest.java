/*
 * Checks the app's comparators by sorting small fixed lists and joining a label per item into one
 * string, so an expected value such as "bca" is the whole ranking. Player comparators run over
 * three PlayerModel values with different credit, points and selection figures. Contest
 * comparators run over PaymentRequest values whose amounts are passed as strings. The points-row
 * comparators run over Contact rows whose phone and city fields carry numeric text.
 * Collections.reverseOrder turns an ascending comparator into the descending one being checked.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import app.model.Contact;
import app.model.PaymentRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import model.PlayerModel;

import org.junit.Test;

public class SortOrderTest {

    /**
     * The name is passed as both of the first two constructor arguments, and the single letters in
     * the expected orders are these names as read back by getPlayerId.
     */
    private static PlayerModel player(String name, double credit, double points, double selectedBy, double captain, double viceCaptain) {
        PlayerModel player = new PlayerModel(name, name, credit, points, "", "BAT", "Right", "Right Arm Leg Spin", "", "IND", "");
        player.setSelectedBy(selectedBy);
        player.setSelectedByCaptain(captain);
        player.setSelectedByViceCaptain(viceCaptain);
        return player;
    }

    /**
     * Sorts a copy, so the fixed input list keeps its given order for the next comparator. The
     * label is chosen by runtime type, and anything that is neither a PlayerModel nor a
     * PaymentRequest is cast to Contact.
     */
    private static <T> String order(List<T> items, Comparator<? super T> comparator) {
        List<T> sorted = new ArrayList<>(items);
        Collections.sort(sorted, comparator);
        StringBuilder ids = new StringBuilder();
        for (T item : sorted) {
            ids.append(item instanceof PlayerModel ? ((PlayerModel) item).getPlayerId()
                    : item instanceof PaymentRequest ? String.valueOf(((PaymentRequest) item).getVersion())
                    : ((Contact) item).getEmail());
        }
        return ids.toString();
    }

    @Test
    public void playerColumnsSortByTheirOwnValueAndReverseForDescending() {
        List<PlayerModel> players = Arrays.asList(
                player("c", 9.0, 40, 12.5, 30, 5),
                player("a", 8.5, 120, 70, 10, 25),
                player("b", 10.0, 75, 3, 55, 15));

        // selectedBy is c 12.5, a 70, b 3; ascending that gives "bca", and the last check expects
        // SelectedByComparator to give the same order.
        assertEquals("bca", order(players, new WalletEComparator()));
        assertEquals("acb", order(players, Collections.reverseOrder(new WalletEComparator())));
        // Points run c 40, b 75, a 120 and vice-captain figures c 5, b 15, a 25, so both ascend as
        // "cba". Captain figures a 10, c 30, b 55 ascend as "acb".
        assertEquals("cba", order(players, new WalletOComparator()));
        assertEquals("acb", order(players, new WalletMComparator()));
        assertEquals("cba", order(players, new WalletNComparator()));
        // Credit ascending, a 8.5, c 9.0, b 10.0, gives "acb".
        assertEquals("acb", order(players, new CreditComparator()));
        assertEquals("abc", order(players, new DefaultPlayerComparator()));
        assertEquals(order(players, new WalletEComparator()), order(players, new SelectedByComparator()));
    }

    @Test
    public void contestColumnsCompareNumbersNotText() {
        // The expected "312" matches the seventh argument read as numbers: mid 9, small 25, big
        // 100. Read as text, "100" < "25" < "9" would give "213" instead.
        PaymentRequest small = new PaymentRequest(1, "", "", "", "900", "3", "25", 2, 10, false);
        small.setBankCode("3");
        PaymentRequest big = new PaymentRequest(2, "", "", "", "10000", "20", "100", 40, 100, false);
        big.setBankCode("20");
        PaymentRequest mid = new PaymentRequest(3, "", "", "", "5000", "9", "9", 5, 50, false);
        mid.setBankCode("9");
        List<PaymentRequest> contests = Arrays.asList(big, small, mid);

        assertEquals("312", order(contests, new EntryFeeComparator()));
        assertEquals("132", order(contests, new SpotsComparator()));
        assertEquals("132", order(contests, new PrizeComparator()));
        // Reversing an ascending small, mid, big order gives big, mid, small, labelled by version
        // as "231".
        assertEquals("231", order(contests, Collections.reverseOrder(new WinningComparator())));
    }

    @Test
    public void playerPointsRowsSortByPercentOrPoints() {
        List<Contact> rows = new ArrayList<>();
        // Email is the label, while phone and city hold numbers as text: phone x 15.5, y 4, z 100;
        // city x 8, y 60, z 33.3.
        String[][] values = {{"x", "15.5", "8"}, {"y", "4", "60"}, {"z", "100", "33.3"}};
        for (String[] value : values) {
            Contact row = new Contact();
            row.setEmail(value[0]);
            row.setPhone(value[1]);
            row.setCity(value[2]);
            rows.add(row);
        }

        // "xzy" follows city ascending (8, 33.3, 60). "yxz" follows phone ascending as numbers (4,
        // 15.5, 100), where text order would have given "zxy". The reversed StringBAlt gives phone
        // descending, "zxy".
        assertEquals("xzy", order(rows, new StringDComparator()));
        assertEquals("yxz", order(rows, new StringBComparator()));
        assertEquals("zxy", order(rows, Collections.reverseOrder(new StringBAltComparator())));
    }
}
