/*
 * Holds a list of departments that can be derived from a patient's test results and passed to
 * ksoap2 as a serializable object. The list itself serves as the SOAP property list, with each
 * department exposed as one property at its own index.
 */
package android.parsic.parstel.Vectors;

import android.parsic.parstel.Classes.Cls_Department;
import android.parsic.parstel.Classes.Cls_Patient;
import android.parsic.parstel.Classes.Cls_TestResult;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class Vector_Department extends Vector<Cls_Department> implements KvmSerializable {

    public Vector_Department(){

    }

    /**
     * Starts with an entry whose departmentID is 0 and which carries the patient's comment. It
     * then adds one entry per distinct departmentID, in the order each ID first appears in MyTest,
     * taking the name and comment from that first test. For example, tests in departments 3, 5, 3
     * give entries 0, 3, 5. Both arguments must be non-null.
     */
    public Vector_Department(Vector_TestResult MyTest,Cls_Patient MyPatient)
    {
        ArrayList<Integer> MyDepIDs = new ArrayList<Integer>();

        Cls_Department d = new Cls_Department();
        d.departmentID = 0;
        d.departmentName = "همه";
        d.Comment=MyPatient.patientComment;
        this.add(d);


        for (Cls_TestResult t : MyTest){
            if (!MyDepIDs.contains(t.departmentID))
            {
                MyDepIDs.add(t.departmentID);
                d = new Cls_Department();
                d.departmentID = t.departmentID;
                d.departmentName = t.departmentName;
                d.Comment = t.departmentComment;
                this.add(d);
            }
        }
    }

    @Override
    public String getInnerText() {
        return null;
    }

    @Override
    public void setInnerText(String s) {

    }

    @Override
    public Object getProperty(int i) {
        return this.get(i);
    }

    @Override
    public int getPropertyCount() {
        return this.size();
    }

    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {
            propertyInfo.name = "Cls_Department";
            propertyInfo.type = Cls_Department.class;
    }

    @Override
    public void setProperty(int i, Object o) {

    }
}
