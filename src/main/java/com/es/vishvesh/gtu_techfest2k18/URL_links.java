/*
 * Gathers the addresses for the team page, the two day schedules and the registration portal as
 * constants.
 */
package com.es.vishvesh.gtu_techfest2k18;

public class URL_links {

        public static final String URL_team = "http://event-site.example/team-students.php";
        public static final String URL_day1 = "http://event-site.example/mschedule1.php";
        public static final String URL_day2 = "http://event-site.example/mschedule2.php";
        public static final String URL_Registration = "http://registration-portal.example/landing.aspx";
    }
