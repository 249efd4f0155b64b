/*
 * Drives the app under Robolectric the way a user would. Each test starts the station list, clicks
 * rows or buttons, and builds a new activity from every intent the last screen queued. It then
 * compares the visible texts and icon resources with the packaged sample data. The helpers are
 * static and hold no state. next() takes the intent that a click or button press queued, so that
 * action must come before the next() call that opens its target. rows() and texts() flatten views
 * into bracketed strings and skip hidden and empty text.
 */
package com.sytelin.mumderground.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** Walks each job of the app from the launcher, over the packaged sample database. */
@RunWith(RobolectricTestRunner.class)
public class JourneysTest {

    @Test
    public void stationListShowsEveryStationWithItsAccessIcon() {
        // The first screen is started with an empty intent, and its rows come in alphabetical
        // order.
        Activity list = start(StationListActivity.class, new Intent());
        assertEquals("Mumderground", list.getTitle().toString());
        assertEquals("[Baker Street][Bank][Westminster]", rows(list, R.id.station_list));
        ListView stations = (ListView) list.findViewById(R.id.station_list);
        assertEquals(R.drawable.ic_not_friendly, icon(stations, 0, R.id.station_list_image));
        assertEquals(R.drawable.ic_escalator, icon(stations, 1, R.id.station_list_image));
        assertEquals(R.drawable.ic_wheelchair, icon(stations, 2, R.id.station_list_image));
        // This root screen shows no up indicator, unlike the later screens checked below.
        assertFalse(showsUp(list));
    }

    @Test
    public void filterNarrowsByNamePrefixAndClickFollowsTheFilteredRow() {
        Activity list = start(StationListActivity.class, new Intent());
        // Filtering keeps names by prefix regardless of case: "ba" keeps Baker Street and Bank,
        // "BAN" keeps only Bank, and an empty filter restores all three.
        search(list, "ba");
        assertEquals("[Baker Street][Bank]", rows(list, R.id.station_list));
        search(list, "BAN");
        assertEquals("[Bank]", rows(list, R.id.station_list));
        // Position 0 of the filtered list opens Bank, not Baker Street, so the click follows the
        // filtered rows rather than the full list.
        Activity decision = click(list, R.id.station_list, 0);
        assertEquals("Bank", decision.getTitle().toString());
        search(list, "");
        assertEquals("[Baker Street][Bank][Westminster]", rows(list, R.id.station_list));
    }

    @Test
    public void stepFreeStationShowsStepFreeScreenOthersTheThreeChoices() {
        Activity list = start(StationListActivity.class, new Intent());
        // Westminster, at row 2, carries the wheelchair icon and opens a screen with no start
        // button and only the step-free message. Bank gets the three choice buttons.
        Activity stepFree = click(list, R.id.station_list, 2);
        assertNull(stepFree.findViewById(R.id.start_button));
        assertEquals("[Westminster][This station is step free.]", texts(content(stepFree)));
        Activity bank = click(list, R.id.station_list, 1);
        assertEquals("[Bank][Start a journey][Change lines][End a journey]", texts(content(bank)));
        assertTrue(showsUp(bank));
    }

    @Test
    public void startJourneyListsEntrancesAndLinesThenNarrowsByLine() {
        Activity detail = pressAtStation(1, R.id.start_button);
        assertEquals("[Which way do you come into the station?]"
                + "[King William Street][Lift to the ticket hall][Princes Street][Way in only]"
                + "[Which platform do you want?][Central line][One platform]"
                + "[Northern line][Two platforms]", rows(detail, R.id.station_journey_list));
        // A row can hold two texts, so positions run: 0 entrance header, 1 King William Street, 2
        // Princes Street, 3 platform header, 4 Central, 5 Northern.
        ListView journeys = (ListView) detail.findViewById(R.id.station_journey_list);
        assertEquals(R.drawable.ic_wheelchair, icon(journeys, 1, R.id.journey_list_image));
        assertEquals(R.drawable.ic_escalator, icon(journeys, 2, R.id.journey_list_image));

        // Northern, at position 5, has two platforms, so clicking it reopens this screen narrowed
        // to that line's platforms by direction.
        Activity northern = click(detail, R.id.station_journey_list, 5);
        assertEquals("[Which platform do you want?][Northern line northbound][Platform 3]"
                + "[Northern line southbound][Platform 4]", rows(northern, R.id.station_journey_list));

        // Central line has one platform only: the second pass goes straight to its steps.
        Activity skipped = click(detail, R.id.station_journey_list, 4);
        // The screen opened for Central finishes itself and queues the steps screen, which next()
        // then builds.
        assertTrue(skipped.isFinishing());
        Activity steps = next(skipped);
        assertEquals("[Central line eastbound]", texts(steps.findViewById(R.id.journey_detail_name)));
        assertEquals("[Ticket Hall][Escalator ()][Steps (5 down)][Step free][Platform]",
                rows(steps, R.id.journey_detail_list));
    }

    @Test
    public void journeyDetailShowsStepsInOrderBetweenStartAndEnd() {
        Activity detail = pressAtStation(1, R.id.start_button);
        // Position 1, King William Street, opens its steps: the entrance as header, the middle
        // steps as list rows, and the ticket hall as footer, each with its own image id.
        Activity steps = click(detail, R.id.station_journey_list, 1);
        assertEquals("[King William Street]", texts(steps.findViewById(R.id.journey_detail_name)));
        assertEquals("[Entrance][Lift][Travelator][Ticket Hall]",
                rows(steps, R.id.journey_detail_list));
        ListView list = (ListView) steps.findViewById(R.id.journey_detail_list);
        assertEquals(R.drawable.ic_entrance, icon(list, 0, R.id.journey_detail_header_image));
        assertEquals(R.drawable.ic_lift, icon(list, 1, R.id.journey_detail_list_image));
        assertEquals(R.drawable.ic_ticket_hall, icon(list, 3, R.id.journey_detail_footer_image));
        assertTrue(showsUp(steps));
        // After setup, the screen is expected to have closed its attribute DAO's database, which
        // is read here by reflection.
        Object dao = ReflectionHelpers.getField(steps, "journeyAttributeDAO");
        assertFalse(((SQLiteDatabase) ReflectionHelpers.getField(dao, "database")).isOpen());
    }

    @Test
    public void endJourneyReversesSectionsAndTheStepsOfTheWayOut() {
        Activity detail = pressAtStation(1, R.id.end_button);
        // The end journey screen reverses the start screen's order, with platforms first and then
        // the ways out. Lombard Street, which is way out only, takes the place of Princes Street.
        assertEquals("[Which platform did you arrive at?][Central line][One platform]"
                + "[Northern line][Two platforms][Which way do you want to leave the station?]"
                + "[King William Street][Lift to the ticket hall][Lombard Street][Way out only]",
                rows(detail, R.id.station_journey_list));
        ListView journeys = (ListView) detail.findViewById(R.id.station_journey_list);
        View notFriendly = journeys.getAdapter().getView(5, null, journeys);
        // Position 5, Lombard Street, is not step free, and its row shows no drawable at all
        // rather than the not-friendly icon used on the station list.
        assertNull(((ImageView) notFriendly.findViewById(R.id.journey_list_image)).getDrawable());
        Activity steps = click(detail, R.id.station_journey_list, 5);
        assertEquals("[Ticket Hall][Stairs (20 up)][Exit][Entrance]",
                rows(steps, R.id.journey_detail_list));
    }

    @Test
    public void changeLinesNarrowsToInterchangesAndSwitchesDirection() {
        // Position 1 is Bank, so this lists Bank's interchanges. Clicking the Central and Northern
        // pairing at position 1 then lists each passage between those lines.
        Activity detail = pressAtStation(1, R.id.change_button);
        assertEquals("[Which lines are you changing between?][Central and Northern lines]",
                rows(detail, R.id.station_journey_list));
        Activity changes = click(detail, R.id.station_journey_list, 1);
        assertEquals("[Which lines are you changing between?][Central and Northern passage]"
                + "[Either way][Central eastbound to Northern northbound][By escalator]",
                rows(changes, R.id.station_journey_list));

        // The one-way passage at position 2 hides the switch direction control.
        Activity oneWay = click(changes, R.id.station_journey_list, 2);
        assertEquals(View.GONE, oneWay.findViewById(R.id.journey_switch_direction).getVisibility());

        Activity passage = click(changes, R.id.station_journey_list, 1);
        // The two-way passage at position 1 shows the control. Pressing it finishes the screen and
        // starts a new one with the route reversed: the ends swap, stairs up becomes stairs down,
        // and escalator down becomes escalator up.
        assertEquals("[Central][Switch direction][Stairs (10 up)][Escalator (down)][Northern]",
                rows(passage, R.id.journey_detail_list));
        passage.findViewById(R.id.journey_switch_direction).performClick();
        assertTrue(passage.isFinishing());
        Activity switched = next(passage);
        assertEquals("[Northern][Switch direction][Escalator (up)][Stairs (10 down)][Central]",
                rows(switched, R.id.journey_detail_list));
    }

    @Test
    public void changeLinesWithoutInterchangeShowsTheNoInterchangeScreen() {
        // Baker Street, at position 0, has no interchange, so change lines opens a screen with no
        // journey list.
        Activity detail = pressAtStation(0, R.id.change_button);
        assertNull(detail.findViewById(R.id.station_journey_list));
        assertEquals("[Baker Street][There is no interchange at this station.]", texts(content(detail)));
    }

    @Test
    public void platformsWithoutMainLineRowFallBackToTrainLines() {
        Activity detail = pressAtStation(0, R.id.start_button);
        // Baker Street's platforms are listed per direction even without main line rows. Position
        // 3 is Bakerloo northbound, and clicking it opens that platform's steps.
        assertEquals("[Which way do you come into the station?][Marylebone Road]"
                + "[Stairs to the ticket hall][Which platform do you want?][Bakerloo line northbound]"
                + "[Platform 1][Jubilee line southbound][Platform 2]",
                rows(detail, R.id.station_journey_list));
        Activity steps = click(detail, R.id.station_journey_list, 3);
        assertEquals("[Ticket Hall][Ticket Hall][Steps (20 down)][Platform]",
                rows(steps, R.id.journey_detail_list));
    }

    @Test
    public void continueOpensStationListAgainWithUp() {
        // Continue on the steps screen opens the station list again. This time the list shows the
        // up indicator, and up finishes it.
        Activity steps = click(pressAtStation(1, R.id.start_button), R.id.station_journey_list, 1);
        steps.findViewById(R.id.continue_button).performClick();
        Activity list = next(steps);
        assertTrue(list instanceof StationListActivity);
        assertTrue(showsUp(list));
        shadowOf(list).clickMenuItem(android.R.id.home);
        assertTrue(list.isFinishing());
    }

    @Test
    public void menuOpensIconKeyAndUpReturns() {
        // The icon key opens from the decision screen's menu. Up on the key finishes only the key,
        // and the decision screen stays open until its own up is pressed.
        Activity decision = click(start(StationListActivity.class, new Intent()), R.id.station_list, 1);
        assertTrue(shadowOf(decision).clickMenuItem(R.id.menu_icon_key));
        Activity key = next(decision);
        assertTrue(key instanceof IconKeyActivity);
        assertEquals("[Step free][Steps][Stairs][Escalator (or an escalator-only station)][Lift]"
                + "[Travelator][Entrance][Platform][Ticket hall][Exit][Not step free]", texts(content(key)));
        shadowOf(key).clickMenuItem(android.R.id.home);
        assertTrue(key.isFinishing());
        assertFalse(decision.isFinishing());
        shadowOf(decision).clickMenuItem(android.R.id.home);
        assertTrue(decision.isFinishing());
    }

    /** Opens the station at this row of the list and presses one of its three buttons. */
    private static Activity pressAtStation(int row, int button) {
        // The row is a position in the unfiltered alphabetical list: 0 is Baker Street, 1 is Bank,
        // 2 is Westminster.
        Activity decision = click(start(StationListActivity.class, new Intent()), R.id.station_list, row);
        decision.findViewById(button).performClick();
        return next(decision);
    }

    private static Activity start(Class<? extends Activity> type, Intent intent) {
        // setup() takes the activity through creation, start and resume, so its views and adapters
        // exist when the test reads them.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Activity next(Activity from) {
        // Takes the queued intent off the shadow's list, so each started screen is built once. Its
        // component class name picks the activity to start.
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static Activity click(Activity activity, int listId, int position) {
        ListView list = (ListView) activity.findViewById(listId);
        // Passes no row view, and uses the position as both position and id.
        list.performItemClick(null, position, position);
        return next(activity);
    }

    private static void search(Activity activity, String text) {
        ((EditText) activity.findViewById(R.id.input_search)).setText(text);
        // Idles every looper and then the main looper, so that filter work posted off the main
        // thread and its result posted back both finish before the rows are read.
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            shadowOf(looper).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean showsUp(Activity activity) {
        ActionBar bar = ((SherlockActivity) activity).getSupportActionBar();
        // Tests the home-as-up bit of the display options.
        return (bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0;
    }

    private static View content(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    private static int icon(ListView list, int position, int imageId) {
        View row = list.getAdapter().getView(position, null, list);
        // getCreatedFromResId gives the resource a drawable was loaded from, so icons compare as
        // R.drawable ids.
        return shadowOf(((ImageView) row.findViewById(imageId)).getDrawable()).getCreatedFromResId();
    }

    /** The visible texts of every row of a list, as its adapter makes them. */
    private static String rows(Activity activity, int listId) {
        ListView list = (ListView) activity.findViewById(listId);
        StringBuilder all = new StringBuilder();
        // Each getView call gets a null convertView, so every row is built fresh from the adapter.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            all.append(texts(list.getAdapter().getView(i, null, list)));
        }
        return all.toString();
    }

    private static String texts(View view) {
        List<String> found = new ArrayList<String>();
        collect(view, found);
        StringBuilder all = new StringBuilder();
        for (String text : found) {
            all.append('[').append(text).append(']');
        }
        return all.toString();
    }

    private static void collect(View view, List<String> found) {
        // Invisible and gone views are skipped with all their children, so hidden controls never
        // show in the strings.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            found.add(((TextView) view).getText().toString());
        }
    }
}
