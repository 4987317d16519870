/*
 * Holds one participant's details and registrations as parsed by recipt.loadHeroList and shown by
 * ListViewAdapter.
 */
package com.es.vishvesh.gtu_techfest2k18;

public class Hero {
    String name;
    String enrollno;
    String mobno;
    String collage;
    String email;
    /**
     * One row per registration, filled by position: index 0 date, 1 code, 2 event. A row is as
     * long as its JSON object has keys, so it can be shorter or longer than three.
     */
    String[][] data;
    public Hero(String name, String enrollno, String mobno, String collage, String email, String[][] data) {
        this.name = name;
        this.enrollno = enrollno;
        this.mobno = mobno;
        this.collage = collage;
        this.data = data;
        this.email=email;
    }

    public String[][] getData() {

        return data;
    }
    public String getEmail(){
        return email;
    }
    public String getMobno(){
        return mobno;
    }
    public String getCollage(){
        return collage;
    }

    public String getName() {
        return name;
    }
    public String getenroll() {
        return enrollno;
    }
}
