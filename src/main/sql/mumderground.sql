-- Sample data: real station names, invented routes. The build turns this text into the
-- packaged asset databases/mumderground.
-- zAccessType: 0 step free, 1 escalator only, 2 not friendly (StationJourneyAccessType).
-- zJourneyType: 0 station hall, 1 train line, 2 interchange, 3 main interchange,
--   4 main train line (JourneyType).
-- zDirectionType: the StationJourneyType a journey serves, 1 entering, 2 exiting;
--   0 for a journey that serves both, since JourneyDAO excludes only 1, 2 or 9.
-- zIcon: IconType ordinal; zDirection: "up", "down" or NULL.
CREATE TABLE zStation (zStationId INTEGER PRIMARY KEY, zStationName TEXT NOT NULL,
    zAccessType INTEGER NOT NULL);
CREATE TABLE zJourney (zJourneyId INTEGER PRIMARY KEY, zStation INTEGER NOT NULL
    REFERENCES zStation, zJourneyType INTEGER NOT NULL, zDirectionType INTEGER NOT NULL,
    zAccessType INTEGER NOT NULL, zJourneyDesc TEXT NOT NULL, zSubtitle TEXT,
    zTrainline1 TEXT, zTrainline2 TEXT);
CREATE TABLE zJourneyAttribute (zJourneyAttributeId INTEGER PRIMARY KEY, zJourney INTEGER
    NOT NULL REFERENCES zJourney, zSort INTEGER NOT NULL, zIcon INTEGER NOT NULL,
    zIconCount INTEGER NOT NULL DEFAULT 0, zDirection TEXT);

INSERT INTO zStation VALUES
    (1, 'Westminster', 0),
    (2, 'Baker Street', 2),
    (3, 'Bank', 1);

INSERT INTO zJourney VALUES
    (1, 3, 0, 0, 0, 'King William Street', 'Lift to the ticket hall', NULL, NULL),
    (2, 3, 0, 1, 1, 'Princes Street', 'Way in only', NULL, NULL),
    (3, 3, 0, 2, 2, 'Lombard Street', 'Way out only', NULL, NULL),
    (4, 3, 4, 0, 1, 'Central line', 'One platform', 'Central', NULL),
    (5, 3, 4, 0, 2, 'Northern line', 'Two platforms', 'Northern', NULL),
    (6, 3, 1, 0, 1, 'Central line eastbound', 'Platform 1', 'Central', NULL),
    (7, 3, 1, 0, 2, 'Northern line northbound', 'Platform 3', 'Northern', NULL),
    (8, 3, 1, 0, 2, 'Northern line southbound', 'Platform 4', 'Northern', NULL),
    (9, 3, 3, 0, 1, 'Central and Northern lines', NULL, 'Central', 'Northern'),
    (10, 3, 2, 0, 1, 'Central eastbound to Northern northbound', 'By escalator', 'Central', 'Northern'),
    (11, 3, 2, 0, 2, 'Central and Northern passage', 'Either way', 'Central', 'Northern'),
    (12, 2, 0, 0, 2, 'Marylebone Road', 'Stairs to the ticket hall', NULL, NULL),
    (13, 2, 1, 0, 2, 'Bakerloo line northbound', 'Platform 1', 'Bakerloo', NULL),
    (14, 2, 1, 0, 2, 'Jubilee line southbound', 'Platform 2', 'Jubilee', NULL);

INSERT INTO zJourneyAttribute VALUES
    (1, 1, 2, 5, 0, NULL),
    (2, 1, 1, 4, 0, NULL),
    (3, 2, 1, 1, 12, 'down'),
    (4, 2, 2, 3, 0, 'down'),
    (5, 3, 1, 9, 0, NULL),
    (6, 3, 2, 2, 20, 'down'),
    (7, 4, 1, 3, 0, 'down'),
    (8, 5, 1, 4, 0, NULL),
    (9, 6, 1, 3, 0, NULL),
    (10, 6, 2, 1, 5, 'down'),
    (11, 6, 3, 0, 0, NULL),
    (12, 7, 1, 3, 0, 'down'),
    (13, 7, 2, 2, 3, 'down'),
    (14, 8, 1, 3, 0, 'down'),
    (15, 8, 2, 1, 2, 'up'),
    (16, 9, 1, 0, 0, NULL),
    (17, 10, 1, 5, 0, NULL),
    (18, 10, 2, 1, 4, 'up'),
    (19, 11, 1, 2, 10, 'up'),
    (20, 11, 2, 3, 0, 'down'),
    (21, 12, 1, 6, 0, NULL),
    (22, 12, 2, 2, 15, 'down'),
    (23, 13, 1, 8, 0, NULL),
    (24, 13, 2, 1, 20, 'down'),
    (25, 14, 1, 1, 8, 'down'),
    (26, 14, 2, 7, 0, NULL);
