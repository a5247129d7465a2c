/*
 * Groups seven brief summaries (financial, lab confirmation, statistics, instrument temperature,
 * system, storage and QC) into one object built from a SOAP response. It is exposed back to ksoap2
 * as seven indexed properties. The SoapObject constructor builds each part only when its named
 * property is present, by casting the property to SoapObject and passing it to that part's
 * constructor. Absent parts stay null. getProperty and getPropertyInfo share one index order, 0
 * through 6, and getPropertyCount returns 7 to match.
 */
package android.parsic.parstel.Classes;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class Cls_Brief_ControlPanel implements KvmSerializable {
    public Cls_Brief_Financial myBriefFinancial;
    public Cls_Brief_LabConfirmation myBriefLabConfirmation;
    public Cls_Brief_Statistics myBriefLabStatistics;
    public Cls_Brief_Sensor myBriefInstrumentTemperature;
    public Cls_Brief_System myBriefSystem;
    public Cls_Brief_Storage myBriefStorage;
    public Cls_Brief_QC   myBriefQC;



    /**
     * Leaves all seven parts null.
     */
    public Cls_Brief_ControlPanel(){

    }
    public Cls_Brief_ControlPanel( SoapObject obj)
    {
        // With a null obj, every part stays null.
        if(obj!=null)
        {
            if(obj.hasProperty("MyBriefFinancial")) {
                // The cast requires the property to be a nested SoapObject. A SoapPrimitive here
                // would throw ClassCastException.
                SoapObject j = (SoapObject) obj.getProperty("MyBriefFinancial");
                this.myBriefFinancial = new Cls_Brief_Financial(j);
            }
            if(obj.hasProperty("MyBriefLabConfirmation")) {
                SoapObject j = (SoapObject) obj.getProperty("MyBriefLabConfirmation");
                this.myBriefLabConfirmation = new Cls_Brief_LabConfirmation(j);
            }
            if(obj.hasProperty("MyBriefLabStatistics")) {
                SoapObject j = (SoapObject) obj.getProperty("MyBriefLabStatistics");
                this.myBriefLabStatistics = new Cls_Brief_Statistics(j);
            }

            // The service name "MyBriefInstrumentTemperature" maps to a Cls_Brief_Sensor field,
            // and index 3 in getPropertyInfo must keep the same name and type.
            if(obj.hasProperty("MyBriefInstrumentTemperature")) {
                SoapObject j = (SoapObject) obj.getProperty("MyBriefInstrumentTemperature");
                myBriefInstrumentTemperature = new Cls_Brief_Sensor(j);
            }
            if(obj.hasProperty("MyBriefSystem")) {
                SoapObject j = (SoapObject) obj.getProperty("MyBriefSystem");
                myBriefSystem = new Cls_Brief_System(j);
            }
            if(obj.hasProperty("MyBriefStorage")) {
                SoapObject j = (SoapObject) obj.getProperty("MyBriefStorage");
                myBriefStorage = new Cls_Brief_Storage(j);
            }
            if(obj.hasProperty("MyBriefQC")) {
                SoapObject j = (SoapObject) obj.getProperty("MyBriefQC");
                myBriefQC = new Cls_Brief_QC(j);
            }



        }
    }

    @Override
    public Object getProperty(int i) {
        // Returns the part at each index, in the same order as getPropertyInfo. An index outside
        // 0..6 returns null.
        switch (i) {
            case 0:
                return myBriefFinancial;
            case 1:
                return this.myBriefLabConfirmation;
            case 2:
                return this.myBriefLabStatistics;
            case 3:
                return this.myBriefInstrumentTemperature;
            case 4:
                return this.myBriefSystem;
            case 5:
                return this.myBriefStorage;
            case 6:
                return this.myBriefQC;
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 7;
    }

    @Override
    public void setProperty(int i, Object o) {

    }

    @Override
    public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo info) {

        switch (index) {
            case 0:
                // The type is given as the part's class rather than a primitive type constant,
                // marking the element as a complex object. The other cases follow the same
                // pattern.
                info.type = Cls_Brief_Financial.class;
                info.name = "MyBriefFinancial";
                break;
            case 1:
                info.type = Cls_Brief_LabConfirmation.class;
                info.name = "MyBriefLabConfirmation";
                break;

            case 2:
                info.type = Cls_Brief_Statistics.class;
                info.name = "MyBriefLabStatistics";
                break;
            case 3:
                info.type = Cls_Brief_Sensor.class;
                info.name = "MyBriefInstrumentTemperature";
                break;
            case 4:
                info.type = Cls_Brief_System.class;
                info.name = "MyBriefSystem";
                break;
                case 5:
                info.type = Cls_Brief_Storage.class;
                    info.name = "MyBriefStorage";
                    break;
            case 6:
                info.type = Cls_Brief_QC.class;
                info.name = "MyBriefQC";
                break;

            default:break;
        }
    }

    @Override
    public String getInnerText() {
        // The object carries only nested properties and no text content.
        return null;
    }

    @Override
    public void setInnerText(String s) {

    }

}
