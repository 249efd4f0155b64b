/*
 * Checks the rules beneath the screens without starting any activity, running under Robolectric
 * against the packaged sample database. The first test builds a two-section adapter from bare
 * Journey objects and checks how headers and rows are laid out as one flat list of positions. The
 * second test opens the journey and attribute DAOs and checks which rows their filters keep for
 * given stations, journey types and lines, then closes each DAO.
 */
package com.sytelin.mumderground;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.sytelin.mumderground.adapter.JourneyByStationArrayAdapter;
import com.sytelin.mumderground.adapter.StationDetailSectionAdapter;
import com.sytelin.mumderground.database.Journey;
import com.sytelin.mumderground.database.JourneyAttributeDAO;
import com.sytelin.mumderground.database.JourneyDAO;
import com.sytelin.mumderground.utils.JourneyType;
import com.sytelin.mumderground.utils.StationJourneyType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The rules under the jobs: the section adapter's flattening and the DAOs' filters. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void sectionAdapterPlacesHeadersBeforeEachSectionsRows() {
        StationDetailSectionAdapter adapter = new StationDetailSectionAdapter(context);
        List<Journey> first = journeys("a1", "a2");
        List<Journey> second = journeys("b1", "b2", "b3");
        adapter.addSection("A", new JourneyByStationArrayAdapter(context, R.layout.activity_station_detail_row, first));
        adapter.addSection("B", new JourneyByStationArrayAdapter(context, R.layout.activity_station_detail_row, second));

        // Each section adds one header before its rows, so 1 + 2 + 1 + 3 = 7 positions: A at 0, a1
        // and a2 at 1 and 2, B at 3, b1 to b3 at 4 to 6. Position 7 lies past the end and yields
        // null.
        assertEquals(7, adapter.getCount());
        assertEquals("A", adapter.getItem(0));
        assertEquals(first.get(1), adapter.getItem(2));
        assertEquals("B", adapter.getItem(3));
        assertEquals(second.get(0), adapter.getItem(4));
        assertNull(adapter.getItem(7));

        // Three view types are expected: the header type, then one type per section, numbered in
        // the order sections were added. Position 1 falls in A and gets type 1, and position 6
        // falls in B and gets type 2.
        assertEquals(3, adapter.getViewTypeCount());
        assertEquals(StationDetailSectionAdapter.TYPE_SECTION_HEADER, adapter.getItemViewType(3));
        assertEquals(1, adapter.getItemViewType(1));
        assertEquals(2, adapter.getItemViewType(6));
        assertFalse(adapter.isEnabled(3));
        assertTrue(adapter.isEnabled(4));
        // The expected count is -1 for the header at position 0 and for position 7 past the end.
        // Any row of B, such as position 5, gives its section's size of 3.
        assertEquals(-1, adapter.getItemCountInSection(0));
        assertEquals(3, adapter.getItemCountInSection(5));
        assertEquals(-1, adapter.getItemCountInSection(7));
    }

    @Test
    public void journeyFiltersByStationTypeLineAndServedDirection() {
        JourneyDAO journeyDAO = new JourneyDAO(context);
        journeyDAO.open();
        // Bank is station 3, Baker Street station 2.
        // Blank lines match any line; a given line must stand in its own column.
        assertEquals(3, journeyDAO.getAllJourneysByStationAndTypeAndTrainLines(3, JourneyType.TRAIN_LINE,
                "", null, StationJourneyType.ENTER_STATION).size());
        assertTrue(journeyDAO.getAllJourneysByStationAndTypeAndTrainLines(3, JourneyType.INTERCHANGE,
                "Northern", "Central", null).isEmpty());
        // Without a journey type to exclude, one-way journeys of both directions are listed.
        assertEquals(Arrays.asList("King William Street", "Lombard Street", "Princes Street"),
                descs(journeyDAO.getAllJourneysByStationAndType(3, JourneyType.STATION_HALL, null)));
        // Baker Street has no main train line rows, so this list is empty.
        assertTrue(journeyDAO.getAllJourneysByStationAndType(2, JourneyType.MAIN_TRAIN_LINE, null).isEmpty());
        journeyDAO.close();

        JourneyAttributeDAO journeyAttributeDAO = new JourneyAttributeDAO(context);
        journeyAttributeDAO.open();
        // A journey id with no attributes yields an empty list, not null.
        assertTrue(journeyAttributeDAO.getAllJourneyAttributesByJourney(99).isEmpty());
        journeyAttributeDAO.close();
    }

    /**
     * Builds journeys with only a description set, so the section asserts above compare these same
     * objects back.
     */
    private static List<Journey> journeys(String... descs) {
        List<Journey> journeys = new ArrayList<Journey>();
        for (String desc : descs) {
            Journey journey = new Journey();
            journey.setJourneyDesc(desc);
            journeys.add(journey);
        }
        return journeys;
    }

    /**
     * Keeps the DAO's order, so the assert checks both which descriptions come back and their
     * sequence.
     */
    private static List<String> descs(List<Journey> journeys) {
        List<String> descs = new ArrayList<String>();
        for (Journey journey : journeys) {
            descs.add(journey.getJourneyDesc());
        }
        return descs;
    }
}
