package test.tle.aamanager;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * test/tle/aamanager/users.properties 의 사용자 정보 (ID=암호,역할,역할).
 */
public class UserRepository {

    private static UserRepository instance = new UserRepository();

    private Properties users = new Properties();

    public static UserRepository getInstance() {

        return instance;

    }// end of getInstance()

    private UserRepository() {

        // 사용자 파일을 읽는다.
        InputStream in = UserRepository.class.getClassLoader()
            .getResourceAsStream("test/tle/aamanager/users.properties");
        try {
            this.users.load(in);
            in.close();
        }
        catch (IOException e) {
            throw new IllegalStateException("users.properties : " + e.getMessage());
        }

    }// end of UserRepository()

    /**
     * 해당 ID의 사용자 정보를 반환한다. 없으면 null.
     */
    public UserDBRecord getUserDBRecord(String ID) {

        String line = (ID == null) ? null : this.users.getProperty(ID);
        if (line == null) return null;

        String[] fields = line.split(",");
        String[] roleIDs = new String[fields.length - 1];
        for (int i = 0; i < roleIDs.length; i++) {
            roleIDs[i] = fields[i + 1].trim();
        }
        return new UserDBRecord(ID, fields[0].trim(), roleIDs);

    }// end of getUserDBRecord(String)

    /**
     * 사용자 한 명의 ID, 암호, 역할 ID.
     */
    public static class UserDBRecord {

        private String ID;
        private String password;
        private String[] roleIDs;

        UserDBRecord(String ID, String password, String[] roleIDs) {

            this.ID = ID;
            this.password = password;
            this.roleIDs = roleIDs;

        }// end of UserDBRecord(String, String, String[])

        public String getID() {

            return this.ID;

        }// end of getID()

        public String getPassword() {

            return this.password;

        }// end of getPassword()

        public String[] getRoleIDs() {

            return this.roleIDs;

        }// end of getRoleIDs()

    }// end of class UserDBRecord

}// end of class
