/*
 * Plain holder for a department's id, name and comment; the void methods below only assign fields.
 */
package android.parsic.parstel.Classes;

public class Cls_Department {

    public int departmentID;

    public String departmentName;

    public String Comment;

    public void Cls_Department() {
    }

    public void Cls_Department(int depid, String depname) {
        this.departmentID = depid;
        this.departmentName = depname;
    }
}
